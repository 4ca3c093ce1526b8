/*
 * Stand-in for the EJS framework's variable value, which no registry serves: a value kept by
 * EjsControl under a variable's name.
 */
package org.colos.ejs.library.control.value;

public class Value {
  private final Object object;

  public Value(Object object) { this.object = object; }

  public Object getObject() { return object; }
}
