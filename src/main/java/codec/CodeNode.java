package codec;

import bits.BitWriter;

/* Node in a backward-linked chain of pieces written to the encoded output.
 */
public abstract class CodeNode {
  /**
   * Root of every chain: a zero-width BitsNode with no predecessor.
   */
  public static final BitsNode EMPTY = new BitsNode(null, 0, 0);
  public final CodeNode prev;

  public CodeNode(CodeNode prev) {
    this.prev = prev;
  }

  public abstract void emit(BitWriter stream, byte[] data);
}
