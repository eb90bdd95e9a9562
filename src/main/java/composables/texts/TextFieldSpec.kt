package composables.texts

/** What a text field holds, as the callers that pass textFieldSpec name InputType. */
typealias TextFieldSpec = InputType
