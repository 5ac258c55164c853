/*
 * Computes SHA-224 hashes. absorbWord packs each four big-endian bytes into the schedule and calls
 * processBlock at sixteen words; processBlock expands the schedule, runs 64 rounds and adds the
 * result into h0 to h7. setBitLength stores the message length, and finishInto calls the inherited
 * finish, writes seven hash words and resets. copy and restore move the full state through
 * copyFrom.
 */
package pdf;

public final class Sha224Digest extends Digest {
	/**
	 * Working hash values.
	 */
	public int h0;
	public int h1;
	public int h2;
	public int h3;
	public int h4;
	public int h5;
	public int h6;
	public int h7;

	/**
	 * Number of words absorbed into the current block.
	 */
	public int wordCount;
	
	/**
	 * Message schedule.
	 */
	public final int[] schedule = new int[64];
	
	/**
	 * The 64 SHA-224 round constants.
	 */
	public static final int[] roundConstants = {
			0x428A2F98, 0x71374491, 0xB5C0FBCF, 0xE9B5DBA5, 0x3956C25B, 0x59F111F1, 0x923F82A4, 0xAB1C5ED5,
			0xD807AA98, 0x12835B01, 0x243185BE, 0x550C7DC3, 0x72BE5D74, 0x80DEB1FE, 0x9BDC06A7, 0xC19BF174,
			0xE49B69C1, 0xEFBE4786, 0x0FC19DC6, 0x240CA1CC, 0x2DE92C6F, 0x4A7484AA, 0x5CB0A9DC, 0x76F988DA,
			0x983E5152, 0xA831C66D, 0xB00327C8, 0xBF597FC7, 0xC6E00BF3, 0xD5A79147, 0x06CA6351, 0x14292967,
			0x27B70A85, 0x2E1B2138, 0x4D2C6DFC, 0x53380D13, 0x650A7354, 0x766A0ABB, 0x81C2C92E, 0x92722C85,
			0xA2BFE8A1, 0xA81A664B, 0xC24B8B70, 0xC76C51A3, 0xD192E819, 0xD6990624, 0xF40E3585, 0x106AA070,
			0x19A4C116, 0x1E376C08, 0x2748774C, 0x34B0BCB5, 0x391C0CB3, 0x4ED8AA4A, 0x5B9CCA4F, 0x682E6FF3,
			0x748F82EE, 0x78A5636F, 0x84C87814, 0x8CC70208, 0x90BEFFFA, 0xA4506CEB, 0xBEF9A3F7, 0xC67178F2
	};
	
	public Sha224Digest() {
		super();
		reset();
	}
	
	/**
	 * Used by copy. The schedule is copied element by element, so later updates to either digest
	 * leave the other's schedule alone.
	 */
	public Sha224Digest(Sha224Digest from) {
		super(from);
		copyFrom(from);
	}
	
	/**
	 * Resets the hash values to the SHA-224 initial values and clears the word count and the schedule.
	 */
	@Override
	public final void reset() {
		super.reset();
		
		h0 = 0xC1059ED8;
		h1 = 0x367CD507;
		h2 = 0x3070DD17;
		h3 = 0xF70E5939;
		h4 = 0xFFC00B31;
		h5 = 0x68581511;
		h6 = 0x64F98FA7;
		h7 = 0xBEFA4FA4;
		
		wordCount = 0;
		
		// Clears all 64 words, not only the 16 input words.
		for (int i = 0; i != schedule.length; i++) {
			schedule[i] = 0;
		}
	}
	
	/**
	 * Writes the first seven hash words (224 bits) and resets the digest.
	 */
	@Override
	public final int finishInto(int offset, byte[] targetBuffer) {
		finish();
		
		// Only seven of the eight hash words are output: h7 takes part in the rounds but is never
		// written, so 7 × 4 = 28 bytes.
		RectUtil.writeIntBE(h0, offset, targetBuffer);
		RectUtil.writeIntBE(h1, offset + 4, targetBuffer);
		RectUtil.writeIntBE(h2, offset + 8, targetBuffer);
		RectUtil.writeIntBE(h3, offset + 12, targetBuffer);
		RectUtil.writeIntBE(h4, offset + 16, targetBuffer);
		RectUtil.writeIntBE(h5, offset + 20, targetBuffer);
		RectUtil.writeIntBE(h6, offset + 24, targetBuffer);
		reset();
		
		return 28;
	}
	
	@Override
	public final int getDigestSize() {
		return 28;
	}
	
	@Override
	public final DigestState copy() {
		return new Sha224Digest(this);
	}
	
	@Override
	public final void restore(DigestState state) {
		// The cast throws ClassCastException for a state of another class.
		copyFrom((Sha224Digest) state);
	}
	
	/**
	 * Expands the message schedule and runs the 64 compression rounds on the current block.
	 */
	@Override
	public final void processBlock() {
		// Words 16 to 63 are small sigma1 of w[t-2] (rotations 17 and 19, shift 10) plus w[t-7]
		// plus small sigma0 of w[t-15] (rotations 7 and 18, shift 3) plus w[t-16]. Int addition
		// wraps modulo 2^32.
		for (int t = 16; t <= 63; t++) {
			int w2 = schedule[t - 2];
			int w15 = schedule[t - 15];
			schedule[t] = (((w2 >>> 17) | (w2 << 15)) ^ ((w2 >>> 19) | (w2 << 13)) ^ (w2 >>> 10)) + schedule[t - 7]
					+ (((w15 >>> 7) | (w15 << 25)) ^ ((w15 >>> 18) | (w15 << 14)) ^ (w15 >>> 3)) + schedule[t - 16];
		}
		
		int a = h0;
		int b = h1;
		int c = h2;
		int d = h3;
		int e = h4;
		int f = h5;
		int g = h6;
		int h = h7;
		
		/*
		 * Eight rounds per iteration, rotating the roles of the working variables.
		 */
		int t = 0;
		// 8 iterations of 8 rounds give the 64 rounds, with t running from 0 to 63. Each round
		// updates only two variables, and the next round shifts the roles by one name, so no
		// values are moved between variables.
		for (int i = 0; i < 8; i++) {
			h += bigSigma1(e) + ch(e, f, g) + roundConstants[t] + schedule[t];
			d += h;
			h += bigSigma0(a) + maj(a, b, c);
			t++;
			
			g += bigSigma1(d) + ch(d, e, f) + roundConstants[t] + schedule[t];
			c += g;
			g += bigSigma0(h) + maj(h, a, b);
			t++;
			
			f += bigSigma1(c) + ch(c, d, e) + roundConstants[t] + schedule[t];
			b += f;
			f += bigSigma0(g) + maj(g, h, a);
			t++;
			
			e += bigSigma1(b) + ch(b, c, d) + roundConstants[t] + schedule[t];
			a += e;
			e += bigSigma0(f) + maj(f, g, h);
			t++;
			
			d += bigSigma1(a) + ch(a, b, c) + roundConstants[t] + schedule[t];
			h += d;
			d += bigSigma0(e) + maj(e, f, g);
			t++;
			
			c += bigSigma1(h) + ch(h, a, b) + roundConstants[t] + schedule[t];
			g += c;
			c += bigSigma0(d) + maj(d, e, f);
			t++;
			
			b += bigSigma1(g) + ch(g, h, a) + roundConstants[t] + schedule[t];
			f += b;
			b += bigSigma0(c) + maj(c, d, e);
			t++;
			
			a += bigSigma1(f) + ch(f, g, h) + roundConstants[t] + schedule[t];
			e += a;
			a += bigSigma0(b) + maj(b, c, d);
			t++;
		}
		
		// Adding the working variables into the hash words chains this block into the state for
		// the next block.
		h0 += a;
		h1 += b;
		h2 += c;
		h3 += d;
		h4 += e;
		h5 += f;
		h6 += g;
		h7 += h;
		
		// Clear the word count and the first 16 schedule words.
		wordCount = 0;
		
		// Later partial blocks can then rely on unset input words being zero. Words 16 to 63 are
		// rewritten on every call.
		for (int i = 0; i < 16; i++) {
			schedule[i] = 0;
		}
	}
	
	/**
	 * Stores the message length in bits in the last two schedule words, processing the block first when they are taken.
	 */
	@Override
	public final void setBitLength(long bitLength) {
		// With 15 words held, word 14 holds message data, so that block is compressed first and
		// the length goes into a zeroed block.
		if (wordCount > 14) {
			processBlock();
		}
		
		// The high 32 bits go to word 14 and the low 32 bits to word 15; bitLength 24 gives words
		// 0 and 24.
		schedule[14] = (int) (bitLength >>> 32);
		schedule[15] = (int) bitLength;
	}
	
	/**
	 * Reads four bytes as a big-endian word into the schedule.
	 */
	@Override
	public final void absorbWord(int offset, byte[] in) {
		// The first byte needs no mask because the shift by 24 drops its sign-extended bits; bytes
		// 80 01 02 03 (hex) give 0x80010203.
		int b1 = in[offset] << 24;
		int b2 = (in[offset + 1] & 0xff) << 16;
		int b3 = (in[offset + 2] & 0xff) << 8;
		int b4 = (in[offset + 3] & 0xff);
		schedule[wordCount++] = b1 | b2 | b3 | b4;
		
		// processBlock also sets wordCount back to 0.
		if (wordCount == 16) {
			processBlock();
		}
	}
	
	/**
	 * SHA-2 bit functions.
	 */
	public static int bigSigma0(int x) {
		return ((x >>> 2) | (x << 30)) ^ ((x >>> 13) | (x << 19)) ^ ((x >>> 22) | (x << 10));
	}
	
	public static int bigSigma1(int x) {
		return ((x >>> 6) | (x << 26)) ^ ((x >>> 11) | (x << 21)) ^ ((x >>> 25) | (x << 7));
	}
	
	/**
	 * For each bit, ch takes y where x is 1 and z where x is 0.
	 */
	public static int ch(int x, int y, int z) {
		return (x & y) ^ (~x & z);
	}
	
	/**
	 * For each bit, maj gives whichever value at least two of the three inputs share.
	 */
	public static int maj(int x, int y, int z) {
		return (x & y) ^ (x & z) ^ (y & z);
	}
	
	public final void copyFrom(Sha224Digest from) {
		copyBase(from);
		
		h0 = from.h0;
		h1 = from.h1;
		h2 = from.h2;
		h3 = from.h3;
		h4 = from.h4;
		h5 = from.h5;
		h6 = from.h6;
		h7 = from.h7;
		
		System.arraycopy(from.schedule, 0, schedule, 0, from.schedule.length);
		
		wordCount = from.wordCount;
	}
	
	@Override
	public final String getAlgorithmName() {
		return "SHA-224";
	}
}
