/*
 * Prompt visibility; LocationPermissionViewModel starts at HIDE and switches between both.
 */
package permissions

enum class PromptState { SHOW, HIDE }
