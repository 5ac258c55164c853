/*
 * Holds three byte-array fields of encryption verifier data on top of EncryptionInfo, with a
 * control-word table that lists the same three field names in the same order.
 */
package app.render;

import pdf.ControlWordTable;

public final class EncryptionVerifier
  extends EncryptionInfo
{
  public static final ControlWordTable ENCRYPTION_INFO_KEYS =
    new ControlWordTable(new String[] {"encryptedVerifierHashInput",
                                        "encryptedVerifierHashValue",
                                        "encryptedKeyValue"});

  public byte[] encryptedVerifierHashInput;
  public byte[] encryptedVerifierHashValue;
  public byte[] encryptedKeyValue;
}
