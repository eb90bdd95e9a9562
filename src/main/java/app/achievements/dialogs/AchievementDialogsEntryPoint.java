package app.achievements.dialogs;

/**
 * Injector of AchievementFragment, which has no injected fields.
 */
public interface AchievementDialogsEntryPoint {
}
