// Stand-in for PageIndicatorView's com.rd.draw.data.RtlMode (not served by Maven).
package com.rd.draw.data;

public enum RtlMode { On, Off, Auto }
