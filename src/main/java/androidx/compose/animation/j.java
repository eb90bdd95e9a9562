/*
 * Collects a draw-context reset, a path helper, and a Task continuation whose next task is already
 * complete with a null result.
 */
package androidx.compose.animation;

import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class j implements SuccessContinuation {
    /**
     * Restores the canvas save state before setting the size, so the caller passes the size the
     * context should return to.
     */
    public static void a(DrawContext context, long size) {
        context.getCanvas().restore();
        context.setSize_uvyYCjk(size);
    }

    /**
     * Closes the current subpath first, so the move and line start a new subpath at (moveX,
     * moveY).
     */
    public static void b(PathBuilder pathBuilder, float moveX, float moveY, float lineX, float lineY) {
        pathBuilder.close();
        pathBuilder.moveTo(moveX, moveY);
        pathBuilder.lineTo(lineX, lineY);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object value) {
        Object result = value;
        return Tasks.forResult(null);
    }
}
