// Stand-in for PageIndicatorView's com.rd.draw.data.Orientation (not served by Maven).
package com.rd.draw.data;

public enum Orientation { HORIZONTAL, VERTICAL }
