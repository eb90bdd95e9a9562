package app.di2;

/**
 * Same fields as ComponentPair, but a separate type; the two cannot be swapped.
 */
public final class ScopedComponentPair {
	public final AppComponent appComponent;
	public final ViewModelComponent activityComponent;

	public ScopedComponentPair(
			final AppComponent appComponent,
			final ViewModelComponent activityComponent) {
		this.appComponent = appComponent;
		this.activityComponent = activityComponent;
	}
}
