package com.unity3d.scar.adapter.common;

import static org.junit.Assert.*;

import org.junit.Test;

public class b_2Test {
  private final g5.c_2 request = new g5.c_2("p", "u");

  private static void check(b_2 error, c_2 code, String amendment, Object... params) {
    assertEquals(code, error.getCode());
    assertEquals("GMA", error.getDomain());
    assertEquals(amendment, error.getAmendment());
    assertEquals(String.format(code.getMessage(), params), error.getDescription());
  }

  @Test
  public void b() {
    check(b_2.b("m"), c_2.SCAR_UNSUPPORTED, "m");
  }

  @Test
  public void c() {
    check(b_2.c(request, "r"), c_2.INTERNAL_LOAD_ERROR, "r", "p", "u", "r");
  }

  @Test
  public void d() {
    check(b_2.d(request, "r"), c_2.INTERNAL_SHOW_ERROR, "r", "p", "u", "r");
  }

  @Test
  public void a() {
    String m = "Cannot show ad that is not loaded for placement p";
    check(b_2.a(request), c_2.AD_NOT_LOADED_ERROR, m, "p", "u", m);
  }

  @Test
  public void e() {
    check(b_2.e("r"), c_2.INTERNAL_SIGNALS_ERROR, "r", "r");
  }

  @Test
  public void g() {
    String m = "Missing queryInfoMetadata for ad p";
    check(b_2.g(request), c_2.QUERY_NOT_FOUND_ERROR, m, "p", "u", m);
  }

  @Test
  public void f() {
    check(b_2.f("p", "u", "r"), c_2.NO_AD_ERROR, "r", "p", "u", "r");
  }
}
