/*
 * Empty interface implemented by LandingRepository; it declares no methods.
 */
package com.torteria.examhelper.ui.landing;

public interface LandingDataSource {
}
