/*
 * Mirrors the group's selection onto the layout's two radio items. When the checked id is item 1
 * or item 2 and resolves to a compound button, that item is checked and the other is cleared.
 */
package app.settings3

import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import nl.talririx.views.settings.SettingsNormalLayout
import rge.tech.usuarios.R

class RadioGroupCheckListener(val layout: SettingsNormalLayout) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // RadioGroup reports -1 when the check is cleared; findViewById then gives null and
        // nothing changes.
        if (group.findViewById<View?>(checkedId) != null) {
            val childAt = group.findViewById<View?>(checkedId)
            if (childAt is CompoundButton) {
                if (checkedId == R.id.radioGroupItem1) {
                    layout.radioItem1.isChecked = true
                    layout.radioItem2.isChecked = false
                } else if (checkedId == R.id.radioGroupItem2) {
                    layout.radioItem1.isChecked = false
                    layout.radioItem2.isChecked = true
                }
            }
        }
    }
}
