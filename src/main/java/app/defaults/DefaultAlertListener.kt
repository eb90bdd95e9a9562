/*
 * A single shared AlertListener instance that adds nothing beyond the interface itself.
 */
package app.defaults

import app.listeners.AlertListener

object DefaultAlertListener : AlertListener
