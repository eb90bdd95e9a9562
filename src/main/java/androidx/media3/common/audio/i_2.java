/*
 * Groups unrelated one-line helpers and callbacks: joining a string with an okio Path, a closing
 * reflective curve for a vector path, a Firebase component factory and a fade gain provider. Each
 * of them forwards its work to another class.
 */
package androidx.media3.common.audio;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.List;

import okio.Path;

public final class i_2 implements DefaultGainProvider.FadeProvider, ComponentFactory {
    public static String b(Path path, String str) {
        // The prefix comes first, followed by the path's string form.
        return new StringBuilder(str).append(path).toString();
    }

    public static List c(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.reflectiveCurveToRelative(f, f2, f3, f4);
        pathBuilder.close();
        // Returns the builder's node list after the close, not just the curve added here.
        return pathBuilder.getNodes();
    }

    @Override // components.InstanceFactory
    public Object create(ComponentContainer container) {
        return FirebaseSessionsRegistrar.a(container);
    }

    @Override // androidx.media3.common.audio.DefaultGainProvider.FadeProvider
    public final float getGainFactorAt(long j, long j2) {
        // The gain value is computed entirely by DefaultGainProvider.d.
        return DefaultGainProvider.d(j, j2);
    }
}
