package androidx.work.impl.model;

import androidx.arch.core.util.Function;
import androidx.compose.ui.graphics.vector.PathBuilder;

import app.di2.AppComponent;

import java.util.List;

public final class v
implements Function {
    // Wraps the component's provider for the given binding id.
    public static f9.d_2 a(AppComponent appComponent, int n) {
        return f9.a_2.a(new AppComponent.SwitchingProvider<>(appComponent, n));
    }

    // Adds a relative horizontal line, three absolute lines, then closes the path.
    public static void b(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        // Starting at (2, 0), b(p, 5, 4, 2, 0) visits (7, 0), (7, 4), (2, 4) and (2, 0), which
        // traces a closed rectangle.
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineTo(f4);
        pathBuilder.close();
    }

    /**
     * The cast throws if the input is not a List.
     */
    @Override
    public Object apply(Object object) {
        return WorkSpec.a((List)object);
    }
}
