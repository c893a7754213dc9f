package com.unity3d.scar.adapter.common;

/**
 * An error: its code, an amendment, and a description that is the code's message formatted with
 * the params.
 */
public abstract class m_2 {
  private final c_2 code;
  private final String amendment;
  private final String description;

  public m_2(c_2 code, String amendment, Object... params) {
    this.code = code;
    this.amendment = amendment;
    this.description = String.format(code.getMessage(), params);
  }

  public c_2 getCode() {
    return code;
  }

  public String getAmendment() {
    return amendment;
  }

  public String getDescription() {
    return description;
  }

  public abstract String getDomain();
}
