/*
 * Sends each key event given to superDispatchKeyEvent on to the owning WindowDelegate's
 * dispatchKeyEvent and returns that method's result.
 */
package app.ui;

import android.view.KeyEvent;

import viewcompat.KeyEventComponent;

public final class KeyDispatchForwarder implements KeyEventComponent {
  public final WindowDelegate owner;

  public KeyDispatchForwarder(WindowDelegate owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final boolean superDispatchKeyEvent(KeyEvent event) {
    WindowDelegate owner = this.owner;
    return owner.dispatchKeyEvent(event);
  }
}
