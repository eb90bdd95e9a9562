package app.di2;

/**
 * Declares nothing itself; it only joins the two interfaces for a subclass.
 */
public abstract class BaseSubcomponent implements a9.b.d_2, dagger.hilt.internal.GeneratedComponent {
}
