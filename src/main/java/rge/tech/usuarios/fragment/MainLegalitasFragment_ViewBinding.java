/*
 * Connects MainLegalitasFragment to its views. The constructor finds the banner TextView for
 * texto_aviso_multa and sends clicks on the call view to pulsaBotonLlamar. unbind clears the
 * field, the listener and the target, so a second unbind throws IllegalStateException.
 */
package rge.tech.usuarios.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rge.tech.usuarios.R;

public class MainLegalitasFragment_ViewBinding<T extends MainLegalitasFragment> implements Unbinder {
  protected T target;

  private View viewLlamarAbogado;

  @UiThread
  public MainLegalitasFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.texto_aviso_multa = Utils.findRequiredViewAsType(source, R.id.texto_estado_multa, "field 'texto_aviso_multa'", TextView.class);
    view = Utils.findRequiredView(source, R.id.texto_llamar_abogado, "method 'pulsaBotonLlamar'");
    viewLlamarAbogado = view;
    // DebouncingOnClickListener ignores a click that comes right after an accepted one, so a quick
    // double tap opens the dialer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pulsaBotonLlamar(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.texto_aviso_multa = null;

    viewLlamarAbogado.setOnClickListener(null);
    viewLlamarAbogado = null;

    this.target = null;
  }
}
