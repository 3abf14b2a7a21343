package com.torteria.examhelper.ui.landing.phone;

/**
 * Declares no members, so callers that need sendOtp must hold PhoneRepositoryImpl.
 */
public interface PhoneRepository {

}
