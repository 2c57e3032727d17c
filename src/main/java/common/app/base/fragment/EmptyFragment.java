/*
 * A Fragment subclass with no body, so it behaves exactly like a plain androidx Fragment.
 */
package common.app.base.fragment;

import androidx.fragment.app.Fragment;

public class EmptyFragment extends Fragment {

}
