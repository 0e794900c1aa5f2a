package com.bigkoo.convenientbanner.holder;

/**
 * Stand-in for the ConvenientBanner library (not served by any registry): makes a new page
 * holder ({@link Holder}) for each page.
 */
public interface CBViewHolderCreator {

    Object createHolder();
}
