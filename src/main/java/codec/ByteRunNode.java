package codec;

import bits.BitWriter;

public final class ByteRunNode extends CodeNode {
	public final int offset, length;
	public ByteRunNode(CodeNode prev, int offset, int length) {
		super(prev);
		this.offset = offset;
		this.length = length;
	}
	
	// Writes the escape and run length before the first byte, and again at byte 31 for runs of up to 62 bytes
	public final void emit(BitWriter stream, byte[] data) {
		for (int i = 0; i < length; i++) {
			if (i == 0 || (i == 31 && length <= 31 + 31)) {
				stream.writeBits(31, 5);
				if (length > 31 + 31) {
					// Long runs carry length minus 31 in one 16-bit field, e.g. a 100-byte run
					// writes 69.
					stream.writeBits(length - 31, 16);
				} else {
					if (i == 0) {
						stream.writeBits(Math.min(length, 31), 5);
					} else {
						// The second header holds the remainder, e.g. a 40-byte run writes 31
						// first and 9 here.
						stream.writeBits(length - 31, 5);
					}
				}
			}
			stream.writeBits(data[offset + i], 8);
		}
	}

	public String toString() {
		return "<" + offset + "::" + (offset + length - 1) + ">"; 
	}
}
