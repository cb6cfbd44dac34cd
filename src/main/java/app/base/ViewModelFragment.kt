/*
 * A Fragment base class that pairs a view binding with a view model and creates the view model by
 * reflection. In onCreate it reads the view model class from the second type argument of the
 * direct generic superclass, asks ViewModelProvider for it and then calls initView. The layout is
 * inflated afterwards in onCreateView, and initData runs once the view exists. The view model is
 * cancelled in onDestroy, and the binding is cleared in onDestroyView.
 */
package app.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class ViewModelFragment<VB:ViewBinding,VM:BaseViewModel> : Fragment() {
    protected var binding:VB?=null
    protected var viewModel: VM?=null
    /**
     * Open, so subclasses can choose their own log tag.
     */
    protected open var TAG:String = this.javaClass.simpleName

    abstract fun inflateBinding(parent:ViewGroup?, boolean: Boolean):VB

    abstract fun initView()

    /**
     * Runs from onViewCreated, once binding is set.
     */
    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e(TAG,"viewModel= "+viewModel)
        if (viewModel==null) {
            val provider = ViewModelProvider(this)
            Log.d(TAG,"getViewModelClass= "+(this.javaClass.getGenericSuperclass() as ParameterizedType).actualTypeArguments.size)
            // The subclass must extend this class directly with concrete type arguments. Otherwise
            // one of these casts throws.
            val viewModelClass: Class<VM> = (this.javaClass.getGenericSuperclass() as ParameterizedType).actualTypeArguments.get(1) as Class<VM>
            viewModel = provider.get(viewModelClass)
        }
        // Runs before onCreateView, so binding is still null here.
        initView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding=this.inflateBinding(container,false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun onDestroy() {
        Log.e(TAG,"onDestroy")
        if(viewModel!=null){
            viewModel!!.cancel()
        }
        viewModel=null
        super.onDestroy()
    }
    override fun onDestroyView() {
        // Dropped with the view, while the view model lives until onDestroy.
        binding=null
        super.onDestroyView()

    }
}
