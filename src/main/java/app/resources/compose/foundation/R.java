package app.resources.compose.foundation;

public final class R {
    private R() {}

    public static final class id {
        public static int compose_prefetch_scheduler = 2131362219;

        private id() {}
    }
    public static final class string {
        public static int androidx_compose_foundation_autofill = 2132017375;
        public static int tooltip_description = 2132019959;
        public static int tooltip_label = 2132019960;

        private string() {}
    }
}
