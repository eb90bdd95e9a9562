/*
 * Groups unrelated static helpers under one ID3 frame predicate. evaluate accepts only comment
 * (COMM) and MPEG location lookup table (MLLT) frames. The companion methods share no state: one
 * reads a theme color, one joins strings, and one appends an L-shaped segment to a PathBuilder.
 */
package androidx.media3.extractor.mp3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.Color
import androidx.media3.extractor.metadata.id3.Id3Decoder
import theme3.FMXTheme

class b : Id3Decoder.FramePredicate {
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // ID3v2.2 frame IDs have three characters, so for majorVersion 2 the fourth id is skipped:
        // (2,'C','O','M',any) passes, while (3,'C','O','M','X') fails.
        return (id0 == 'C'.code && id1 == 'O'.code && id2 == 'M'.code && (id3 == 'M'.code || majorVersion == 2)) || (id0 == 'M'.code && id1 == 'L'.code && id2 == 'L'.code && (id3 == 'T'.code || majorVersion == 2))
    }

    companion object {
        @JvmStatic
        @Composable
        fun a(): Color {
            // Must run inside composition, because it is @Composable.
            return FMXTheme.getColors().getPalette().getColor()
        }

        @JvmStatic
        fun b(first: String, second: String, expression: String): String {
            // Returns first followed by second, so "ab" and "cd" give "abcd".
            return StringBuilder(first).append(second).toString()
        }

        @JvmStatic
        fun c(builder: PathBuilder, s: Float, e: Float, w: Float, h: Float) {
            // Moves to (s, e), draws w along y, then h along x: s=1, e=2, w=3, h=4 goes via (1, 5)
            // to (5, 5), and the path stays open.
            builder.moveTo(s, e)
            builder.verticalLineToRelative(w)
            builder.horizontalLineToRelative(h)
        }
    }
}
