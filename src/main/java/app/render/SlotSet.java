/*
 * Groups twenty-eight Slot instances as public final fields. The constructor creates each one, so
 * every field is non-null and refers to its own distinct Slot for the object's lifetime.
 */
package app.render;

public final class SlotSet
{
  /**
   * The fields are final, so callers that read the same field always get the same Slot object.
   */
  public final Slot slot1;
  public final Slot slot2;
  public final Slot slot3;
  public final Slot slot4;
  public final Slot slot5;
  public final Slot slot6;
  public final Slot slot7;
  public final Slot slot8;
  public final Slot slot9;
  public final Slot slot10;
  public final Slot slot11;
  public final Slot slot12;
  public final Slot slot13;
  public final Slot slot14;
  public final Slot slot15;
  public final Slot slot16;
  public final Slot slot17;
  public final Slot slot18;
  public final Slot slot19;
  public final Slot slot20;
  public final Slot slot21;
  public final Slot slot22;
  public final Slot slot23;
  public final Slot slot24;
  public final Slot slot25;
  public final Slot slot26;
  public final Slot slot27;
  public final Slot slot28;

  public SlotSet(int ignored)
  {
    slot1 = new Slot();
    slot2 = new Slot();
    slot3 = new Slot();
    slot4 = new Slot();
    slot5 = new Slot();
    slot6 = new Slot();
    slot7 = new Slot();
    slot8 = new Slot();
    slot9 = new Slot();
    slot10 = new Slot();
    slot11 = new Slot();
    slot12 = new Slot();
    slot13 = new Slot();
    slot14 = new Slot();
    slot15 = new Slot();
    slot16 = new Slot();
    slot17 = new Slot();
    slot18 = new Slot();
    slot19 = new Slot();
    slot20 = new Slot();
    slot21 = new Slot();
    slot22 = new Slot();
    slot23 = new Slot();
    slot24 = new Slot();
    slot25 = new Slot();
    slot26 = new Slot();
    slot27 = new Slot();
    slot28 = new Slot();
  }
}
