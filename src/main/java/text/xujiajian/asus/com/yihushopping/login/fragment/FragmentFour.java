/*
 * Shows the last welcome page: it inflates the fragmentfour layout and, when the view with id lin
 * is tapped, opens MainActivity and closes the hosting activity.
 */
package text.xujiajian.asus.com.yihushopping.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import text.xujiajian.asus.com.yihushopping.MainActivity;
import text.xujiajian.asus.com.yihushopping.R;

public class FragmentFour extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent, so the layout's root layout parameters are not applied
        // against container and the view is not attached here; the fragment manager attaches the
        // returned view itself.
        View view = View.inflate(getActivity(), R.layout.fragmentfour, null);
        View lin= view.findViewById(R.id.lin);
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
                // Finishing the host after starting MainActivity removes the welcome screen from
                // the back stack, so Back from the main screen does not return here.
                getActivity().finish();
            }
        });
        return view;

    }
}
