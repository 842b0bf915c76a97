/*
 * Two clinical trial actions: subscribing and unsubscribing.
 */
package com.norvivel.persistence.models.clinicaltrial;

public enum ClinicalTrialActionsEnum {
    Subscribed,
    Unsubscribed
}
