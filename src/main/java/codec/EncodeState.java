package codec;

public final class EncodeState {
  public static final EncodeState EMPTY = new EncodeState(CodeNode.EMPTY, 0, 0, 0);

  /* current mode */
  public final int mode;
  /* bytes pending in the current binary run */
  public final int bytes;
  /* number of *bits* expended up to this point */
  public final int bits;
  public final CodeNode node;
  // extra bits that a pending run of this length costs
  public final int sizeClass;

  public EncodeState(CodeNode node, int mode, int bytes, int bits) {
    this.node = node;
    this.mode = mode;
    this.bytes = bytes;
    this.bits = bits;
    // Header bits a pending run needs: 10 up to 31 bytes, 20 up to 62, 21 beyond.
    this.sizeClass = (bytes > 62) ? (5 + 16) :
                     (bytes > 31) ? (5 + 15) :
                     (bytes > 0)  ? (5 + 5) :
                     0;
  }

  public EncodeState advance(int currentOffset) {
    int bits = this.bits;
    CodeNode node = this.node;
    int mode = this.mode;

    // Modes 4 and 2 latch back to mode 0 before a byte can join a run.
    if (mode == 4 || mode == 2) {
      int e = ModeTables.latchTable[mode][0];
      node = new BitsNode(node, e & 0xFFFF, e >> 16);
      bits += ((BitsNode) node).width;
      mode = 0;
    }

    int bytes = this.bytes;

    // 8 bits for the byte plus any header growth: the first byte and the 32nd add 10, the 63rd
    // adds 1 (20 to 21).
    int penalty;
    if (bytes == 0 || bytes == 31) {
      penalty = 18;
    } else if (bytes == 62) {
      penalty = 9;
    } else {
      penalty = 8;
    }

    bytes += 1;
    bits += penalty;

    EncodeState after = new EncodeState(node, mode, bytes, bits);
    // a run at its maximum length is closed right away
    if (bytes == (31 + 2047)) {
      after = after.closeRun(currentOffset + 1);
    }

    return after;
  }

  public EncodeState closeRun(int currentOffset) {
    int bytes = this.bytes;
    if (bytes == 0) {
      return this;
    }
    // The run ended just before currentOffset, so it starts that many bytes earlier.
    return new EncodeState(new ByteRunNode(node, currentOffset - bytes, bytes), mode /* mode stays the same */, 0, bits);
  }

  public final boolean canReach(final EncodeState next) {
    // The high 16 bits of a latch entry are its width in bits, and the low 16 bits are the code
    // written.
    int elapsed = ModeTables.latchTable[mode][next.mode] >> 16;
    int need = bits;
    need += elapsed;
    if (bytes < next.bytes) {
      // we need to account for the bytes that will pile up
      need += next.sizeClass - sizeClass;
    } else if (bytes > next.bytes && next.bytes > 0) { // run history loses a byte
      need += 5 + 5;
    }
    // True when this state can get to next's mode and run length within next's bit count.
    return need <= next.bits;
  }

  public EncodeState latchAndAppend(int nextmode, int dbyte) {
    CodeNode node = this.node;
    int mode = this.mode;
    int bits = this.bits;
    short width;
    if (nextmode != mode) {
      final int elapsed = ModeTables.latchTable[mode][nextmode]; // bit positions for transition
      width = (short)(elapsed >> 16);
      node = new BitsNode(node, elapsed & 0xFFFF, width);
      bits += width;
    }
    width = (short)((nextmode == 2) ? 4 : 5);
    node = new BitsNode(node, dbyte, width);
    bits += width;
    // The pending byte count restarts at 0 after an appended value.
    return new EncodeState(node, nextmode, 0, bits);
  }

  public EncodeState shiftAndAppend(int nextmode, int arg) {
    // The shift code takes the current mode's width, the shifted value always takes 5 bits, and
    // the mode is unchanged.
    short width = (short)((this.mode == 2)  ? 4 : 5);
    int ecode = ModeTables.shiftTable[mode][nextmode];
    return new EncodeState(new BitsNode(new BitsNode(node, ecode, width), arg, 5), mode /* mode stays the same */, 0, bits + width + 5);
  }

  public String toString() {
    return String.format("%s bits=%d bytes=%d", ModeTables.modeNames[mode], bits, bytes);
  }
}
