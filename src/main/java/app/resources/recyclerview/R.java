package app.resources.recyclerview;

public final class R {
    private R() {
    }

    public static final class attr {


        private attr() {
        }

        public static int fastScrollEnabled = 2130969279;
        public static int fastScrollHorizontalThumbDrawable = 2130969280;
        public static int fastScrollHorizontalTrackDrawable = 2130969281;
        public static int fastScrollVerticalThumbDrawable = 2130969282;
        public static int fastScrollVerticalTrackDrawable = 2130969283;
        public static int layoutManager = 2130969518;
        public static int recyclerViewStyle = 2130970139;
        public static int reverseLayout = 2130970151;
        public static int spanCount = 2130970344;
        public static int stackFromEnd = 2130970365;
    }

    public static final class id {

        private id() {
        }

        public static int item_touch_helper_previous_elevation = 2131362758;
    }

    public static final class dimen {


        private dimen() {

        }

        public static int fastscroll_default_thickness = 2131165497;
        public static int fastscroll_margin = 2131165498;
        public static int fastscroll_minimum_range = 2131165499;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131165554;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131165555;
        public static int item_touch_helper_swipe_escape_velocity = 2131165556;
    }

    public static final class styleable {


        private styleable() {

        }

        public static int RecyclerView_android_clipToPadding = 0x0001;
        public static int RecyclerView_android_descendantFocusability = 0x0002;
        public static int RecyclerView_android_orientation = 0x0000;
        public static int RecyclerView_fastScrollEnabled = 0x0003;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 0x0004;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 0x0005;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 0x0006;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 0x0007;
        public static int RecyclerView_layoutManager = 0x0008;
        public static int RecyclerView_reverseLayout = 0x0009;
        public static int RecyclerView_spanCount = 0x000a;
        public static int RecyclerView_stackFromEnd = 0x000b;
        public static int[] RecyclerView = {
                16842948, 16842987, 16842993, 2130969279,
                2130969280, 2130969281, 2130969282, 2130969283,
                2130969518, 2130970151, 2130970344, 2130970365
        };
    }
}
