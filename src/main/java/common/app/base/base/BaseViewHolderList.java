/*
 * Plain holder wrapping one ListView row's binding in a public field.
 */
package common.app.base.base;

import androidx.viewbinding.ViewBinding;

/**
 * ListView 一行的 holder，持有该行的 ViewBinding
 */
public class BaseViewHolderList<VB extends ViewBinding> {
    public VB mBinding;

    public BaseViewHolderList(VB binding) {
        mBinding = binding;
    }
}
