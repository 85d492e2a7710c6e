package app.codec;

/**
 * How an earlier frame's disposal affects rebuilding a later frame.
 */
public enum FrameRequirement {
    REQUIRED,
    NOT_REQUIRED,
    SKIP,
    ABORT
}
