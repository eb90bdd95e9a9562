/*
 * Binds RegistroLegalitasFragment's annotated fields to the views of a layout and wires three
 * click handlers. The constructor finds each required view by id in the source view, casts it,
 * stores it in the fragment and sets click listeners on the send, checkbox and conditions views.
 * unbind reverses this by nulling the fragment fields, removing those listeners and clearing the
 * target, so it may be called only once.
 */
package rge.tech.usuarios.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rge.tech.usuarios.R;

public class RegistroLegalitasFragment_ViewBinding<T extends RegistroLegalitasFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listeners from the same view objects.
   */
  private View buttonEnviarView;
  private View checkOffView;
  private View condicionesView;

  @UiThread
  public RegistroLegalitasFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nombre_legalitas = Utils.findRequiredViewAsType(source, R.id.nombre_legalitas, "field 'nombre_legalitas'", EditText.class);
    target.matricula_legalitas = Utils.findRequiredViewAsType(source, R.id.matricula_legalitas, "field 'matricula_legalitas'", EditText.class);
    target.apellido_legalitas = Utils.findRequiredViewAsType(source, R.id.apellido_legalitas, "field 'apellido_legalitas'", EditText.class);
    target.correo_legalitas = Utils.findRequiredViewAsType(source, R.id.correo_legalitas, "field 'correo_legalitas'", EditText.class);
    target.telef_legalitas = Utils.findRequiredViewAsType(source, R.id.telef_legalitas, "field 'telef_legalitas'", EditText.class);
    target.formulario = Utils.findRequiredViewAsType(source, R.id.formulario, "field 'formulario'", ScrollView.class);
    // The description text is used in the error ButterKnife throws when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.button_enviar, "field 'button_enviar' and method 'enviarFormulario'");
    target.button_enviar = Utils.castView(view, R.id.button_enviar, "field 'button_enviar'", ImageButton.class);
    buttonEnviarView = view;
    // Each listener gets both this binding and the target fragment.
    view.setOnClickListener(new ButtonEnviarClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.check_off_legalitas, "field 'check_off_legalitas' and method 'cambiarRadioButton'");
    target.check_off_legalitas = Utils.castView(view, R.id.check_off_legalitas, "field 'check_off_legalitas'", ImageButton.class);
    checkOffView = view;
    view.setOnClickListener(new CheckOffClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.condiciones_legalitas, "field 'condiciones_legalitas' and method 'verCondicionesLegalitas'");
    target.condiciones_legalitas = Utils.castView(view, R.id.condiciones_legalitas, "field 'condiciones_legalitas'", Button.class);
    condicionesView = view;
    view.setOnClickListener(new CondicionesClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nombre_legalitas = null;
    target.matricula_legalitas = null;
    target.apellido_legalitas = null;
    target.correo_legalitas = null;
    target.telef_legalitas = null;
    target.formulario = null;
    target.button_enviar = null;
    target.check_off_legalitas = null;
    target.condiciones_legalitas = null;

    // Removing the listeners drops their references to this binding and to the fragment.
    buttonEnviarView.setOnClickListener(null);
    buttonEnviarView = null;
    checkOffView.setOnClickListener(null);
    checkOffView = null;
    condicionesView.setOnClickListener(null);
    condicionesView = null;

    // Clearing the target marks the binding as released for the check at the top of unbind.
    this.target = null;
  }
}
