/*
 * Implements a_2 by handing each bounded Int and Long draw, and the Random itself, to the calling
 * thread's ThreadLocalRandom.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import rc.a_2

class ThreadLocalRandomSource : a_2() {
    override fun g(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun i(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)

    override fun j(): Random = ThreadLocalRandom.current()
}
