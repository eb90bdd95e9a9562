// Stand-in for PageIndicatorView's com.rd.animation.type.AnimationType (not served by Maven).
package com.rd.animation.type;

public enum AnimationType { NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN }
