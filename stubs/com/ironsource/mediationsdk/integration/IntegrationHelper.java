// Stand-in for the IronSource mediation SDK's integration check.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;

public class IntegrationHelper
{
    /**
     * Empty here, where IronSource logs whether each mediation adapter is integrated.
     */
    public static void validateIntegration(Activity activity)
    {
    }
}
