/*
 * logLine writes one fine-level line: the config prefix, the label left-aligned in 22 columns, a
 * colon and the task name. formatDuration picks seconds, milliseconds or microseconds by
 * magnitude, rounds half away from zero and right-aligns the text in six columns.
 */
package app.timing;

import android.support.v4.media.session.d_2;

import java.util.Arrays;
import java.util.logging.Logger;

public final class TimeFormat {

  public static final void logLine(Logger logger, TimingTask task, TimingConfig config, String label) {
    String str = config.prefix + " ";
    Object[] objArr = new Object[1];
    objArr[0] = label;
    StringBuilder sb = new StringBuilder();
    String formatted = String.format("%-22s", Arrays.copyOf(objArr, 1));
    sb.append(formatted).append(": ").append(task.name);
    logger.fine(str.concat(sb.toString()));
  }

  public static final String formatDuration(long nanos) {
    String text;
    // Long division truncates toward zero, so negative values subtract the half step: -1500 ns
    // gives (-1500-500)/1000 = -2 µs, and 0 gives 0 µs.
    if (nanos <= -999500000) {
      StringBuilder builder = new StringBuilder();
      text = d_2.b((nanos - 500000000) / 1000000000, " s ", builder);
    } else {
      if (nanos <= -999500) {
        StringBuilder builder = new StringBuilder();
        text = d_2.b((nanos - 500000) / 1000000, " ms", builder);
      } else {
        if (nanos <= 0) {
          StringBuilder builder = new StringBuilder();
          text = d_2.b((nanos - 500) / 1000, " \u00b5s", builder);
        } else {
          // The cutoffs move values that would round to 1000 up one unit: 999499 ns gives 999 µs,
          // while 999500 ns gives 1 ms.
          if (nanos < 999500) {
            StringBuilder builder = new StringBuilder();
            text = d_2.b((nanos + 500) / 1000, " \u00b5s", builder);
          } else {
            if (nanos < 999500000) {
              StringBuilder builder = new StringBuilder();
              text = d_2.b((nanos + 500000) / 1000000, " ms", builder);
            } else {
              StringBuilder builder = new StringBuilder();
              text = d_2.b((nanos + 500000000) / 1000000000, " s ", builder);
            }
          }
        }
      }
    }
    return String.format("%6s", Arrays.copyOf(new Object[]{text}, 1));
  }
}
