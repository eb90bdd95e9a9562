/*
 * A memberless singleton Tag; every reference shares this one instance.
 */
package app.tags

import app.listeners.Tag

object DefaultTag : Tag
