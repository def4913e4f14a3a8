/*
 * Plays one looping video from the "path" argument in a VideoView and ties playback to the
 * fragment lifecycle. onCreateView wires the source and a media controller, onResume starts
 * playback and onStop pauses it. The videoView field is shared by these three methods and stays
 * null until onCreateView has run, which the null checks cover.
 */
package evcl.energyabsolute.co.th.evcl.center.preview;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import evcl.energyabsolute.co.th.evcl.R;
import evcl.energyabsolute.co.th.evcl.center.customClass.Fragment;

public class MediaVideo extends Fragment {
    private VideoView videoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.media_video, container, false);
        try {
            videoView = view.findViewById(R.id.video);
            Bundle bundle = getArguments();
            if(bundle != null){
                String pathVideo = bundle.getString("path");
                // The controller is anchored to the video view and attached before the URI is set,
                // so it exists by the time the player is prepared.
                MediaController mediaController = new MediaController(getActivity());
                mediaController.setAnchorView(videoView);
                Uri uri = Uri.parse(pathVideo);
                videoView.setMediaController(mediaController);
                videoView.setVideoURI(uri);
                videoView.requestFocus();
                // Once the player is prepared, playback repeats and every child view the
                // controller has at that moment is hidden. The controller stays attached, but its
                // buttons and seek bar are out of sight.
                videoView.setOnPreparedListener(mediaPlayer -> {
                    mediaPlayer.setLooping(true);
                    int children = mediaController.getChildCount();
                    for (int i = 0; i < children; i++) {
                        mediaController.getChildAt(i).setVisibility(View.GONE);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Playback begins here rather than in onCreateView, so coming back to the fragment
            // starts it again after the pause in onStop.
            if(videoView != null)
                videoView.start();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            if(videoView != null)
                videoView.pause();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }
}
