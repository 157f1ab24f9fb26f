/*
 * Hosts a nested navigation host and a bottom navigation bar, and links the bar to that host's
 * NavController each time the fragment resumes. The binding exists only from onCreateView until
 * onDestroyView, so every view lookup must happen inside that window.
 */
package com.selreno.bigday.ui.bookmarks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selreno.bigday.R
import com.selreno.bigday.databinding.FragmentBookmarksContainerBinding

private const val TAG = "BookmarksContainerFragment"

class BookmarksContainerFragment : Fragment() {
    private var _binding: FragmentBookmarksContainerBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBookmarksContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Navigation.findNavController throws IllegalStateException if no NavController is
        // attached to the container view yet. Running this in onResume sets the bar up again on
        // every resume.
        val navController =  Navigation.findNavController(
            binding.root.findViewById<FragmentContainerView>(R.id.nav_host_bookmarks_fragment_container))

        val bottomNavigationView = binding.root.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        bottomNavigationView.setupWithNavController(navController)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view tree.
        _binding = null
    }
}
