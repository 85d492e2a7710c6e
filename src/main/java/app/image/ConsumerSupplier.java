/*
 * Acts as both a value supplier and a bitmap consumer, with kind choosing the behavior: get
 * returns 2 for kind 0, 3 for kind 1 and the stored target otherwise, while accept on kind 0 hands
 * a Bitmap to the target handler.
 */
package app.image;

import app.util.ValueSupplier;

import android.graphics.Bitmap;

import callbacks.ValueConsumer;
import processing.BitmapHandler;
import processing.ByteArrayHandler;

public final class ConsumerSupplier implements ValueSupplier, ValueConsumer {
    public final int kind;
    public final Object target;

    public ConsumerSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            case 0: {
                Bitmap bitmap = (Bitmap) o;
                // The bitmap is recycled in finally even when handle throws, so the handler must
                // not keep or use it after returning.
                try {
                    ((BitmapHandler) target).handle(bitmap);
                } finally {
                    bitmap.recycle();
                }
                break;
            }
            default: {
                byte[] array = (byte[]) o;
                ((ByteArrayHandler) target).getClass();
                throw null;
            }


        }
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                switch (kind) {
                    case 0: {
                        return 2;
                    }
                    default: {
                        return 3;
                    }
                }
            }
            case 1: {
                switch (kind) {
                    case 0: {
                        return 2;
                    }
                    default: {
                        return 3;
                    }
                }
            }

            default: {
                return this.target;
            }
        }

    }

}
