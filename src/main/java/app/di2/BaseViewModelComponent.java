package app.di2;

/**
 * Only groups interfaces; ViewModelComponent supplies their methods.
 */
public abstract class BaseViewModelComponent implements w8.a_2, b9.a_2.a_3, b9.c_2.c_3, e9.a_2 {
}
