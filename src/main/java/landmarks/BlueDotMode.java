/*
 * Maps the stored integer mode code to a constant; fromCode falls back to BOTH for any unknown
 * code.
 */
package landmarks;

public enum BlueDotMode{
  NONE(0),
  ONLY_FOREGROUND(1),
  ONLY_BACKGROUND(2),
  BOTH(3);

  private int code = 0;

  BlueDotMode(int code) {
    this.code = code;
  }

  public static BlueDotMode fromCode(int code){
    for(BlueDotMode b: BlueDotMode.values()){
      if(b.code == code){
        return b;
      }
    }
    return BOTH;
  }
}
