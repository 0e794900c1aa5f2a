package com.bigkoo.convenientbanner.a;

/**
 * Stand-in for the ConvenientBanner library (not served by any registry): makes a new page
 * holder ({@link b_2}) for each page.
 */
public interface a_2 {

    Object a();
}
