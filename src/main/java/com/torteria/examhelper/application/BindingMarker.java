package com.torteria.examhelper.application;

/**
 * Marker interface.
 */
public interface BindingMarker {}
