/*
 * Chain leaf that emits value as a width-bit field. toString shows the low width bits of value as
 * exactly width binary digits in angle brackets; for example, value 5 with width 4 gives 16|5 =
 * 10101, which becomes <0101>.
 */
package codec;

import bits.BitWriter;

public final class BitsNode extends CodeNode {
  public final short value;
  public final short width;

  public BitsNode(CodeNode prev, int value, int width) {
    super(prev);
    this.value = (short)value;
    this.width = (short)width;
  }

  public String toString() {
    return "<" + Integer.toBinaryString((1 << width) | ((value & ((1 << width) - 1)) | (1 << width))).substring(1) + ">";
  }

  public final void emit(BitWriter stream, byte[] data) {
    stream.writeBits(value, width);
  }
}
