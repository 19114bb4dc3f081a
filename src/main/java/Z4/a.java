package Z4;

import android.os.Handler;
import android.os.Looper;

/** The shrunk build's Play services Handler base: a Handler on the given looper. */
public class a extends Handler {
    // Which of the merged handlers this is; handleMessage is the subclass's.
    public final int kind;

    public a(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
