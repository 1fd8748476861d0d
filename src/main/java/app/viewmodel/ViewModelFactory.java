/*
 * A ViewModelProvider.Factory that hands creation of every requested class to
 * AndroidUtils.createViewModel; INSTANCE is a shared ready-made factory.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import core.AndroidUtils;

public final class ViewModelFactory implements ViewModelProvider.Factory {

   public static final ViewModelFactory INSTANCE = new ViewModelFactory();

   @Override
   public ViewModel create(Class modelClass) {
      return AndroidUtils.createViewModel(modelClass);
   }
}
