package app.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.reflect.ParameterizedType

abstract class BindingFragment<VB : ViewBinding, VM:BaseViewModel>  : BottomSheetDialogFragment() {
    @JvmField var binding: VB? = null
    protected var viewModel: VM? = null
    protected var TAG:String = this.javaClass.simpleName

    abstract fun initView()
    abstract fun inflateBinding(parent: ViewGroup?, boolean: Boolean):VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view is not attached here; the fragment attaches the returned root itself.
        binding=this.inflateBinding(container,false)
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (viewModel==null && this.javaClass.getGenericSuperclass() is ParameterizedType) {
            val provider = ViewModelProvider(this)
            Log.d(TAG,"getViewModelClass= "+(this.javaClass.getGenericSuperclass() as ParameterizedType).actualTypeArguments.size)
            // Reads the second type argument of the direct superclass, so only a subclass that
            // extends this class directly with concrete types gets one; a raw subclass gets none.
            val viewModelClass: Class<VM> = (this.javaClass.getGenericSuperclass() as ParameterizedType).actualTypeArguments.get(1) as Class<VM>
            viewModel = provider.get(viewModelClass)
        }
    }

    override fun onDestroy() {
        // The view model is cancelled and dropped together with the fragment, not its view.
        if(viewModel!=null){
            viewModel!!.cancel()
        }
        viewModel=null
        super.onDestroy()

    }

    override fun onDestroyView() {
        binding=null
        super.onDestroyView()
    }
}
