/*
 * Handles a tap in the selection screen's option list. It logs the tapped option, returns it to
 * the caller as an activity result and closes the screen.
 */
package com.norlerel.customer.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norlerel.customer.tools.Logger;

class ProfessionalSelectItemClickListener implements AdapterView.OnItemClickListener {

    final ProfessionalSelectActivity activity;

    ProfessionalSelectItemClickListener(ProfessionalSelectActivity professionalSelectActivity) {
        this.activity = professionalSelectActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Logger.log(  activity.options.get(position));
        // The activity's dataType picks the result. "professional" returns result code 1 with
        // extra "professionalType". "prolife" returns code 2 with "prolifeType". Any other value
        // only logs the option and leaves the screen open. A null dataType throws in the string
        // switch.
        switch (activity.dataType) {
            case "professional":
                activity.setResult(1, new Intent().putExtra("professionalType", activity.options.get(position)));
                activity.finish();
                break;
            case "prolife":
                activity.setResult(2, new Intent().putExtra("prolifeType", activity.options.get(position)));
                activity.finish();
                break;
        }
    }
}
