/*
 * Adapts one Achievement into a list row of view type 70, keyed by its id and compared by a hash
 * of five fields.
 */
package nl.talririx.models.listitems.achievement

import ui.list.ListItem
import app.core.coroutines.mixHashValue
import nl.talririx.fmcore.data.model.achievement.Achievement

class AchievementListItem(
    val achievement: Achievement,
) : ListItem {

    override val itemViewType: Int = 70
    override val itemId: Int = 0.mixHashValue("AchievementListItem").mixHashValue(achievement.id)
    /**
     * An XOR of five field hashes, so the order of the fields does not change the result.
     */
    override val contentHash: Int =
        achievement.id.hashCode() xor
                achievement.iconRes.hashCode() xor
                achievement.achievedMessageRes.hashCode() xor
                achievement.descriptionRes.hashCode() xor
                achievement.nameRes.hashCode()
}
