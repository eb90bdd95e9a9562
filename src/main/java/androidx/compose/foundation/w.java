/*
 * Static helpers: one appends two relative lines and a line to a point, then closes the current
 * path; the other runs composable content, ends the current node and reports whether tracing is in
 * progress.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.PathBuilder;

import kotlin.jvm.functions.Function2;

public final class w {
   public static void a(PathBuilder builder, float dx, float dy, float x, float y) {
      builder.horizontalLineToRelative(dx);
      builder.verticalLineToRelative(dy);
      builder.lineTo(x, y);
      builder.close();
   }

   public static boolean b(Composer composer, int changed, Function2 content) {
      content.invoke(composer, changed);
      // endNode runs after the content, so it closes whichever node was open when the content
      // began, once the content has emitted into it.
      composer.endNode();
      return ComposerKt.isTraceInProgress();
   }
}
